// Stand-in for the chipview library's ChipViewAdapter: the app's subclass names the layout of one
// chip, a TextView that ChipView fills with the chip's text.
package com.plumillonforge.android.chipview;

import android.content.Context;

public abstract class ChipViewAdapter {

    protected final Context context;

    public ChipViewAdapter(Context context) {
        this.context = context;
    }

    public abstract int getLayoutRes();
}
