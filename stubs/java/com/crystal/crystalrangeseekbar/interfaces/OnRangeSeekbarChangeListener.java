// Stand-in for CrystalRangeSeekbar (com.crystal:crystalrangeseekbar): the listener told the selected range when it changes.
package com.crystal.crystalrangeseekbar.interfaces;

public interface OnRangeSeekbarChangeListener {
    void valueChanged(Number minValue, Number maxValue);
}
