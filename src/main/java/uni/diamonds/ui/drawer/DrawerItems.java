/*
 * A plain holder for one drawer row's name, icon, image link, id and selected flag, read and
 * written through getters and setters.
 */
package uni.diamonds.ui.drawer;

/**
 * One drawer row. itemIcon is a drawable resource, or -1 when the row shows the image at
 * itemImgUrl instead. itemId is what launchFragment switches on.
 */
public class DrawerItems {
    private String itemName;
    private int itemIcon;
    private String itemImgUrl;
    private int itemId;
    private boolean selected;

    /**
     * Leaves both strings null, itemId 0, selected false and itemIcon 0, not the -1 that marks a
     * row shown by image.
     */
    public DrawerItems() {
    }

    /**
     * selected starts false here; only setSelected changes it.
     */
    public DrawerItems(String itemName, int itemIcon, String itemImgUrl, int itemId) {
        this.itemName = itemName;
        this.itemIcon = itemIcon;
        this.itemImgUrl = itemImgUrl;
        this.itemId = itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public int getItemIcon() {
        return itemIcon;
    }

    public void setItemIcon(int itemIcon) {
        this.itemIcon = itemIcon;
    }

    public String getItemImgUrl() {
        return itemImgUrl;
    }

    public void setItemImgUrl(String itemImgUrl) {
        this.itemImgUrl = itemImgUrl;
    }

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
