/*
 * Wraps a response made of a result code, a note and one nested info object, which in turn holds
 * shipment fields and a list of trace entries. Data is reached top-down only: LogisticsListBean,
 * then InfoBean, then a List of TracesListBean. Each level is reached through plain getters that
 * return null when that level is absent.
 */
package com.mall.lxkj.main.entity;

import java.util.List;

public class LogisticsListBean {

    /**
     * result : 1
     * resultNote : SUC0001
     */

    private String result;
    private String resultNote;
    private InfoBean info;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getResultNote() {
        return resultNote;
    }

    public void setResultNote(String resultNote) {
        this.resultNote = resultNote;
    }

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    /**
     * This nested class is static, so it can be created without an outer instance. Its fields keep
     * capitalised names while the accessors use the usual get/set forms, so field names and
     * accessor-derived property names differ in case.
     */
    public static class InfoBean {

        private String LogisticCode;
        private String ShipperCode;
        private String State;
        private String EBusinessID;
        private String Reason;
        /**
         * Success and State are strings, not booleans or ints, so callers compare or parse their
         * text themselves.
         */
        private String Success;
        private List<TracesListBean> Traces;

        public String getLogisticCode() {
            return LogisticCode;
        }

        /**
         * Each setter in this class names its parameter in lower case. Because of that, the bare
         * assignment targets the capitalised field and needs no this qualifier.
         */
        public void setLogisticCode(String logisticCode) {
            LogisticCode = logisticCode;
        }

        public String getShipperCode() {
            return ShipperCode;
        }

        public void setShipperCode(String shipperCode) {
            ShipperCode = shipperCode;
        }

        public String getState() {
            return State;
        }

        public void setState(String state) {
            State = state;
        }

        public String getEBusinessID() {
            return EBusinessID;
        }

        public void setEBusinessID(String eBusinessID) {
            EBusinessID = eBusinessID;
        }

        public String getReason() {
            return Reason;
        }

        public void setReason(String reason) {
            Reason = reason;
        }

        public String getSuccess() {
            return Success;
        }

        public void setSuccess(String success) {
            Success = success;
        }

        /**
         * Returns null, not an empty list, when no traces were set, so callers must check before
         * iterating.
         */
        public List<TracesListBean> getTraces() {
            return Traces;
        }

        public void setTraces(List<TracesListBean> traces) {
            Traces = traces;
        }

        /**
         * One trace entry made of an accept time and station text, both kept as strings; the time
         * is not parsed.
         */
        public static class TracesListBean {

            private String AcceptTime;
            private String AcceptStation;

            public String getAcceptTime() {
                return AcceptTime;
            }

            public void setAcceptTime(String acceptTime) {
                AcceptTime = acceptTime;
            }

            public String getAcceptStation() {
                return AcceptStation;
            }

            public void setAcceptStation(String acceptStation) {
                AcceptStation = acceptStation;
            }
        }
    }
}
