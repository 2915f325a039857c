// Stand-in for the DropDownMenu library (fj.dropdownmenu.lib, DropdownI), written from the app's calls.
package fj.dropdownmenu.lib.concat;

import fj.dropdownmenu.lib.pojo.DropdownItemObject;

public interface DropdownI {
    interface SingleRow { void onSingleChanged(DropdownItemObject item); }

    interface DoubleRow {
        void onDoubleSingleChanged(DropdownItemObject parent);
        void onDoubleChanged(DropdownItemObject child);
    }
}
