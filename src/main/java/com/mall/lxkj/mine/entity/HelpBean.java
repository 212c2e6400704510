/*
 * Response with a dataList of title and url pairs. Unlike the paged list beans it has no
 * totalPage, so the whole list arrives in one response.
 */
package com.mall.lxkj.mine.entity;

import com.mall.lxkj.common.base.BaseBean;

import java.util.List;

public class HelpBean extends BaseBean {
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    public static class DataListBean {
        private String title;
        /**
         * url is kept as a raw string and is not checked to be a valid address.
         */
        private String url;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
