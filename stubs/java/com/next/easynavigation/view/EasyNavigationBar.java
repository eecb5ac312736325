// Stand-in for the navigation-bar library's EasyNavigationBar (library not served by any registry): only the view type that a view binding names, as nothing calls its members.
package com.next.easynavigation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class EasyNavigationBar extends LinearLayout {

    public EasyNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
