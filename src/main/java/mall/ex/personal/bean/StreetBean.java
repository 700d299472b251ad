/*
 * Single-field picker item whose areaName is both its getter value and the text the picker shows.
 */
package mall.ex.personal.bean;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * 街道（/api/ship-address/getTown 数组的一项）。
 */
public class StreetBean implements IPickerViewData {
    private String areaName;

    public String getAreaName() {
        return areaName;
    }

    @Override
    public String getPickerViewText() {
        return areaName;
    }
}
