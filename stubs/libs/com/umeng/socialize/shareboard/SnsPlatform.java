/*
 * Stand-in for Umeng share (com.umeng.socialize, not served; its platforms are remote services):
 * one entry of the share board: its label (mShowWord) and keyword.
 */

package com.umeng.socialize.shareboard;

public class SnsPlatform {
    public String mShowWord;
    public String mKeyword;

    public SnsPlatform(String showWord, String keyword) {
        mShowWord = showWord;
        mKeyword = keyword;
    }
}
