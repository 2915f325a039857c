/*
 * A response type on BaseBean. ShopGetAddressList is one delivery address record.
 */
package com.velbevel.snzzxn.myretrofit.bean;

public class ShopGetAddressListBean extends BaseBean {
    public static class ShopGetAddressList {
        /**
         * Each region level pairs a code field with a name field; for example, city goes with
         * cityname and district with districtname. is_default is a string, not a boolean.
         */
        public String address_id, consignee, mobile, province, provincename, city, cityname,
                twon, twonname, district, districtname, address, is_default;

        /**
         * Every setter only assigns its value; none of them validates or converts it, and the
         * public fields can be written directly as well.
         */
        public void setAddress_id(String v) { address_id = v; }
        public void setConsignee(String v) { consignee = v; }
        public void setMobile(String v) { mobile = v; }
        public void setProvince(String v) { province = v; }
        public void setProvincename(String v) { provincename = v; }
        public void setCity(String v) { city = v; }
        public void setCityname(String v) { cityname = v; }
        public void setTwon(String v) { twon = v; }
        public void setTwonname(String v) { twonname = v; }
        public void setDistrict(String v) { district = v; }
        public void setDistrictname(String v) { districtname = v; }
        public void setAddress(String v) { address = v; }
        public void setIs_default(String v) { is_default = v; }
    }
}
