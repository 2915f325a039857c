// Stand-in for the DropDownMenu library (fj.dropdownmenu.lib, DropdownItemObject), written from the app's calls.
package fj.dropdownmenu.lib.pojo;

public class DropdownItemObject {
    public int id, parentId = -1;
    public String text, value;

    public DropdownItemObject(int id, String text, String value) {
        this.id = id;
        this.text = text;
        this.value = value;
    }

    /** A right-column item of a double column: it belongs to the left item whose id is parentId. */
    public DropdownItemObject(int parentId, int id, String text, String value) {
        this(id, text, value);
        this.parentId = parentId;
    }

    public String getText() { return text; }
}
