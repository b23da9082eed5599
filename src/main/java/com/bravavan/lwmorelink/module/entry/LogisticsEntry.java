/*
 * Holds a logistics tracking result: the logistic and shipper codes, a state, EBusinessID, a
 * success flag, a reason string and a list of LogisticsItemEntry traces, each with a setter and a
 * getter.
 */
package com.bravavan.lwmorelink.module.entry;

import java.util.List;

public class LogisticsEntry {

    /**
     * The field names are capitalised, while the accessors follow the usual bean naming.
     */
    private String LogisticCode;
    private String ShipperCode;
    private String State;
    private String EBusinessID;
    /**
     * Success is a primitive boolean, so it reads false until set, and its reader is getSuccess
     * rather than isSuccess.
     */
    private boolean Success;
    private String Reason;
    /**
     * Traces is null until setTraces is called; the getter returns the stored list itself.
     */
    private List<LogisticsItemEntry> Traces;

    public void setLogisticCode(String LogisticCode) {
        this.LogisticCode = LogisticCode;
    }

    public String getLogisticCode() {
        return LogisticCode;
    }

    public void setShipperCode(String ShipperCode) {
        this.ShipperCode = ShipperCode;
    }

    public String getShipperCode() {
        return ShipperCode;
    }

    public void setTraces(List<LogisticsItemEntry> Traces) {
        this.Traces = Traces;
    }

    public List<LogisticsItemEntry> getTraces() {
        return Traces;
    }

    public void setState(String State) {
        this.State = State;
    }

    public String getState() {
        return State;
    }

    public void setEBusinessID(String EBusinessID) {
        this.EBusinessID = EBusinessID;
    }

    public String getEBusinessID() {
        return EBusinessID;
    }

    public void setReason(String Reason) {
        this.Reason = Reason;
    }

    public String getReason() {
        return Reason;
    }

    public void setSuccess(boolean Success) {
        this.Success = Success;
    }

    public boolean getSuccess() {
        return Success;
    }

}
