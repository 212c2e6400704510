/*
 * A request body with two Strings, a logistics code and a logistics number, kept as set; unlike
 * the response holders it does not extend BaseBean.
 */
package com.mall.lxkj.main.entity;

public class LogisticsListJsonBean {
    private String logisticsCode;
    private String logisticsNo;

    public String getLogisticsCode() {
        return logisticsCode;
    }

    public void setLogisticsCode(String logisticsCode) {
        this.logisticsCode = logisticsCode;
    }

    public String getLogisticsNo() {
        return logisticsNo;
    }

    public void setLogisticsNo(String logisticsNo) {
        this.logisticsNo = logisticsNo;
    }
}
