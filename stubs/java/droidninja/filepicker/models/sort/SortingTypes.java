// Stand-in for droidninja FilePicker's SortingTypes: how documents are sorted in the picker.
package droidninja.filepicker.models.sort;

public enum SortingTypes { name, none }
