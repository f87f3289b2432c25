/*
 * Holds the parsed login response: status and msg come from BaseBean, and data carries the access
 * token, the user's party code, and the branch with its group configuration. The nested beans
 * mirror how the response objects nest, so any level can be absent. Any getter along the chain
 * data → branch → partyGroupConfigCacheMap → config can therefore return null, and callers must
 * check each step.
 */
package com.lanvalor.wuche_shipper.personal_center.login_register;

import com.xu.xbase.bases.BaseBean;

/**
 * 登录结果：token、用户、机构及其配置
 */
public class LoginBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The underscore matches the response key. The bean is filled by field name, so renaming
         * this field would leave it null.
         */
        private String access_token;
        private PartyBean party;
        private BranchBean branch;

        public String getAccess_token() {
            return access_token;
        }

        public void setAccess_token(String access_token) {
            this.access_token = access_token;
        }

        public PartyBean getParty() {
            return party;
        }

        public void setParty(PartyBean party) {
            this.party = party;
        }

        public BranchBean getBranch() {
            return branch;
        }

        public void setBranch(BranchBean branch) {
            this.branch = branch;
        }

        public static class PartyBean {
            private String code;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }
        }

        public static class BranchBean {
            private String code;
            private PartyGroupConfigCacheMapBean partyGroupConfigCacheMap;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public PartyGroupConfigCacheMapBean getPartyGroupConfigCacheMap() {
                return partyGroupConfigCacheMap;
            }

            public void setPartyGroupConfigCacheMap(PartyGroupConfigCacheMapBean partyGroupConfigCacheMap) {
                this.partyGroupConfigCacheMap = partyGroupConfigCacheMap;
            }

            public static class PartyGroupConfigCacheMapBean {
                /**
                 * This is the only configuration entry read from the branch's map. Entries in the
                 * response without a matching field are not kept.
                 */
                private ConfigBean orderDetailOperate_secondUploadDetail;

                public ConfigBean getOrderDetailOperate_secondUploadDetail() {
                    return orderDetailOperate_secondUploadDetail;
                }

                public void setOrderDetailOperate_secondUploadDetail(ConfigBean orderDetailOperate_secondUploadDetail) {
                    this.orderDetailOperate_secondUploadDetail = orderDetailOperate_secondUploadDetail;
                }

                public static class ConfigBean {
                    /**
                     * The value is kept as text, and any interpretation of it is up to the caller.
                     */
                    private String configValue;

                    public String getConfigValue() {
                        return configValue;
                    }

                    public void setConfigValue(String configValue) {
                        this.configValue = configValue;
                    }
                }
            }
        }
    }
}
