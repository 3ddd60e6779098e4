/*
 * Serializable holder for a patch check result, made of a patch file URL and a flag. It is built
 * empty and filled through setters, or set in one step by the two-argument constructor.
 */
package com.caltetec.zkthotel.bean;

import java.io.Serializable;

/**
 * APP是否有补丁更新
 */
public class AppPatch implements Serializable{
    /**
     * A fixed serialVersionUID keeps stored or passed instances readable after compatible field
     * changes.
     */
    private static final long serialVersionUID = 7746971282110637939L;
    private String url;//补丁全路径
    private boolean flag;//true:有更新补丁文件；false：无更新补丁文件

    public AppPatch() {
    }

    public AppPatch(String url, boolean flag) {
        this.url = url;
        this.flag = flag;
    }

    public String getUrl() {
        return url;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "AppPatch{" +
                "url='" + url + '\'' +
                ", flag=" + flag +
                '}';
    }
}
