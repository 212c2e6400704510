/*
 * Models one page of messages as a page count plus a list of entries, each with date, type,
 * subhead, title and body, all kept as strings and reached only through plain getters and setters.
 */
package com.mall.lxkj.main.entity;

import com.mall.lxkj.common.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Message list response; an item is passed to MsgDetailsActivity as the "msg" extra, so it is Serializable.
 */
public class MsgListBean extends BaseBean {
    /**
     * The page count is kept as a String, so paging code must parse it first; for example,
     * Integer.parseInt("3") gives 3. It stays null until it is set.
     */
    private String totalPage;
    private List<DataListBean> dataList;

    public String getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(String totalPage) {
        this.totalPage = totalPage;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * Only this entry class implements Serializable, not the outer list bean. No serialVersionUID
     * is declared, so the JVM computes one from the class shape, and adding or renaming a field
     * changes it.
     */
    public static class DataListBean implements Serializable {
        private String createDate;
        private String messageType;
        private String subhead;
        private String title;
        private String content;

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getMessageType() {
            return messageType;
        }

        public void setMessageType(String messageType) {
            this.messageType = messageType;
        }

        public String getSubhead() {
            return subhead;
        }

        public void setSubhead(String subhead) {
            this.subhead = subhead;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
