package com.garleren.bwa.base.bluetooth.bluetoothcommunicationinbodyon;

/**
 * One parsed measurement frame (ClsControlFrame): the values as a comma-separated string, and the
 * first of them as a number, which tells whether the measurement succeeded.
 */
public class ClsCommonObject {
    private String data;
    /**
     * Set apart from data; nothing here keeps the two in step.
     */
    private double pbf;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public double getPbf() {
        return pbf;
    }

    public void setPbf(double pbf) {
        this.pbf = pbf;
    }
}
