/*
 * Payload of the update-check call. It holds four Strings behind plain getters and setters and
 * does no parsing or checks.
 */
package com.dalrerio.skincare.home.mvp.model.entity;

public class UpdateBean {

    private String Server;
    /**
     * compel is kept as text, not a boolean, so any decision made from it happens in callers by
     * comparing strings.
     */
    private String compel;
    private String UpdateUrl;
    private String UpdateDes;

    public String getServer() {
        return Server;
    }

    public void setServer(String server) {
        Server = server;
    }

    public String getCompel() {
        return compel;
    }

    public void setCompel(String compel) {
        this.compel = compel;
    }

    public String getUpdateUrl() {
        return UpdateUrl;
    }

    public void setUpdateUrl(String updateUrl) {
        UpdateUrl = updateUrl;
    }

    public String getUpdateDes() {
        return UpdateDes;
    }

    public void setUpdateDes(String updateDes) {
        UpdateDes = updateDes;
    }
}
