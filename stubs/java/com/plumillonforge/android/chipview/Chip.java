// Stand-in for the chipview library's Chip: getText() is the chip's text.
package com.plumillonforge.android.chipview;

public interface Chip {

    String getText();
}
