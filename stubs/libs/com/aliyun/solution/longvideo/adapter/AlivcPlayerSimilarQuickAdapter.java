/*
 * Stand-in for the Aliyun long-video demo module (never published): the similar-videos list's
 * adapter (a field type only here).
 */

package com.aliyun.solution.longvideo.adapter;

public class AlivcPlayerSimilarQuickAdapter {
}
