/*
 * Serializable wrapper around a list of BannerData entries; the list is null until set.
 */
package bean.banner;

import java.io.Serializable;
import java.util.List;

public class Banner implements Serializable {
    private List<BannerData> bannerDataList;

    public List<BannerData> getBannerDataList() {
        return bannerDataList;
    }

    public void setBannerDataList(List<BannerData> bannerDataList) {
        this.bannerDataList = bannerDataList;
    }
}
