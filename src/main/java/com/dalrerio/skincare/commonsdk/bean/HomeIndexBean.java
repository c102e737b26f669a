/*
 * Home data as Gson parses it from JSON. It holds the home web page address, the contact phone and
 * the online customer-service record. HomeBeanManager stores and restores it. Fields are filled by
 * reflection and only have getters.
 */
package com.dalrerio.skincare.commonsdk.bean;

/**
 * 首页数据: appH5 首页网页, appPhone 客服微信/电话, customerService 在线客服 (phone 即其 IM 账号)
 */
public class HomeIndexBean {

    private String appH5;
    private String appPhone;
    private CustomerServiceBean customerService;

    public String getAppH5() {
        return appH5;
    }

    public String getAppPhone() {
        return appPhone;
    }

    public CustomerServiceBean getCustomerService() {
        return customerService;
    }

    /**
     * Customer-service record nested in the home data. id becomes 0 and the strings become null
     * when they are missing from the JSON.
     */
    public static class CustomerServiceBean {
        private int id;
        private String phone;
        private String nickname;
        private String identity;
        private String welcome;
        private String avatar;

        public int getId() {
            return id;
        }

        public String getPhone() {
            return phone;
        }

        public String getNickname() {
            return nickname;
        }

        public String getIdentity() {
            return identity;
        }

        public String getWelcome() {
            return welcome;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
