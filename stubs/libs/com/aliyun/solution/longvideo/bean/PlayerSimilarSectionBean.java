/*
 * Stand-in for the Aliyun long-video demo module (never published): a similar-videos section (a
 * field type only here).
 */

package com.aliyun.solution.longvideo.bean;

public class PlayerSimilarSectionBean {
}
