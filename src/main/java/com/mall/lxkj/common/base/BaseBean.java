package com.mall.lxkj.common.base;

import java.io.Serializable;

/**
 * Common head of every server response: result "0" means success, otherwise resultNote tells why.
 */
public class BaseBean implements Serializable {
    private String result;
    private String resultNote;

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
}
