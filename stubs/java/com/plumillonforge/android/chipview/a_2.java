// Stand-in for the chipview library's Chip, under the name the app uses: a() is the chip's text.
package com.plumillonforge.android.chipview;

public interface a_2 {

    String a();
}
