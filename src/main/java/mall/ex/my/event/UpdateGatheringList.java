package mall.ex.my.event;

/**
 * 收款方式添加成功：收款方式列表重新加载。
 */
public class UpdateGatheringList {
}
