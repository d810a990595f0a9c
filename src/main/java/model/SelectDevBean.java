/*
 * Mutable pair with no validation: the name starts null and selected starts false. Nothing here
 * keeps only one entry of a list selected.
 */
package model;

/**
 * One entry of a filter list (album devices, cloud devices or alarm types): its name and whether
 * it is the chosen one.
 */
public class SelectDevBean {

    private String name;
    private boolean selected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
