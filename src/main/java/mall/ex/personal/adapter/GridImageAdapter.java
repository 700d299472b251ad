package mall.ex.personal.adapter;

/**
 * 图片选择器选中图片的网格列表。
 */
public class GridImageAdapter {
}
