// Stand-in for the title bar library's click listener (library not served by any registry).
package com.hjq.bar;

import android.view.View;

public interface OnTitleBarListener {

    void onLeftClick(View view);
}
