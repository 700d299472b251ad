/*
 * Province node for a three-level region picker: the picker shows name at the top level, and each
 * CityBean lists its districts as plain strings.
 */
package mall.ex.personal.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * 省市区（assets/android_province.json）：省名，其下的市，每个市的区。
 */
public class JsonBean implements IPickerViewData {
    private String name;
    private List<CityBean> city;

    public List<CityBean> getCityList() {
        return city;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    public static class CityBean {
        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
