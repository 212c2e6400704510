/*
 * Carries one attendance summary response: a result code and note, agency and work-post details,
 * three counts held as strings, and three integer lists. All accessors pass values straight
 * through, so any field absent from the response stays null, the lists included. In the sample in
 * the field comment, the three lists share one length and each position is 1 in exactly one of
 * them. For example, position 0 is 1 only in leaveData and position 9 only in notSignData. The
 * class does not check this.
 */
package com.mall.lxkj.main.entity;

import java.util.List;

public class AtendanceListBean {

    /**
     * result : 1
     * resultNote : SUC0001
     * leaveNum : 1
     * signUpNum : 2
     * notSignUpNum : 3
     * signData : [0,0,1,1,1,1,1,1,1,0,0,0]
     * notSignData : [0,0,0,0,0,0,0,0,0,1,1,1]
     * leaveData : [1,1,0,0,0,0,0,0,0,0,0,0]
     */

    private String result;
    private String resultNote;
    private String agencyLogo;
    private String agencyName;
    private String workpostName;
    /**
     * leaveNum, signUpNum and notSignUpNum are strings, so callers must parse them before doing
     * arithmetic, and a null count fails such parsing.
     */
    private String leaveNum;
    private String signUpNum;
    private String notSignUpNum;
    /**
     * These lists hold Integer objects, so elements may be null if the source holds nulls. The
     * getters return the stored list itself, so changes made through it show in this object.
     */
    private List<Integer> signData;
    private List<Integer> notSignData;
    private List<Integer> leaveData;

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

    public String getAgencyLogo() {
        return agencyLogo;
    }

    public void setAgencyLogo(String agencyLogo) {
        this.agencyLogo = agencyLogo;
    }

    public String getAgencyName() {
        return agencyName;
    }

    public void setAgencyName(String agencyName) {
        this.agencyName = agencyName;
    }

    public String getWorkpostName() {
        return workpostName;
    }

    public void setWorkpostName(String workpostName) {
        this.workpostName = workpostName;
    }

    public String getLeaveNum() {
        return leaveNum;
    }

    public void setLeaveNum(String leaveNum) {
        this.leaveNum = leaveNum;
    }

    public String getSignUpNum() {
        return signUpNum;
    }

    public void setSignUpNum(String signUpNum) {
        this.signUpNum = signUpNum;
    }

    public String getNotSignUpNum() {
        return notSignUpNum;
    }

    public void setNotSignUpNum(String notSignUpNum) {
        this.notSignUpNum = notSignUpNum;
    }

    public List<Integer> getSignData() {
        return signData;
    }

    public void setSignData(List<Integer> signData) {
        this.signData = signData;
    }

    public List<Integer> getNotSignData() {
        return notSignData;
    }

    public void setNotSignData(List<Integer> notSignData) {
        this.notSignData = notSignData;
    }

    public List<Integer> getLeaveData() {
        return leaveData;
    }

    public void setLeaveData(List<Integer> leaveData) {
        this.leaveData = leaveData;
    }
}
