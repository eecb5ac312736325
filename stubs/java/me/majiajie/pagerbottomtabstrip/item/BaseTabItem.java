// Stand-in for the bottom-tab library's BaseTabItem (library not served by any registry): the base view of one tab of a bottom bar.
package me.majiajie.pagerbottomtabstrip.item;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class BaseTabItem extends FrameLayout {

    public BaseTabItem(Context context) {
        super(context);
    }

    /** Shows the tab as selected or not. */
    public abstract void setChecked(boolean checked);

    /** The tab's text. */
    public abstract String getTitle();
}
