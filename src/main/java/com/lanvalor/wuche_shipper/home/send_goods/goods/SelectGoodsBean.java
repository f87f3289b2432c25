/*
 * Holds the goods chosen on the page: three Strings for the big types and a list of SmallType
 * entries for the small types picked under them. Both classes are Serializable, so the choice can
 * go back to the calling screen in an Intent extra, as long as the list is a serializable List
 * such as ArrayList.
 */
package com.lanvalor.wuche_shipper.home.send_goods.goods;

import java.io.Serializable;
import java.util.List;

/**
 * 选好的货物名称：大类（位置、编码、名称，逗号分隔）与每个大类下选中的小类
 */
public class SelectGoodsBean implements Serializable {
    private String goodsType;
    private String goodsTypeCode;
    private String goodsTypeName;
    /**
     * Null until set; SmallType must stay Serializable, or writing this object fails.
     */
    private List<SmallType> smallTypes;

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public String getGoodsTypeCode() {
        return goodsTypeCode;
    }

    public void setGoodsTypeCode(String goodsTypeCode) {
        this.goodsTypeCode = goodsTypeCode;
    }

    public String getGoodsTypeName() {
        return goodsTypeName;
    }

    public void setGoodsTypeName(String goodsTypeName) {
        this.goodsTypeName = goodsTypeName;
    }

    public List<SmallType> getSmallTypes() {
        return smallTypes;
    }

    public void setSmallTypes(List<SmallType> smallTypes) {
        this.smallTypes = smallTypes;
    }

    /** 一个大类下选中的小类：位置、编码、名称（逗号分隔） */
    public static class SmallType implements Serializable {
        /**
         * Set only by the constructor, and there are no setters, so a SmallType does not change
         * after it is built.
         */
        private String smallTypeCode;
        private String smallTypeName;

        public SmallType(String smallTypeSequence, String smallTypeCode, String smallTypeName) {
            this.smallTypeCode = smallTypeCode;
            this.smallTypeName = smallTypeName;
        }

        public String getSmallTypeCode() {
            return smallTypeCode;
        }

        public String getSmallTypeName() {
            return smallTypeName;
        }
    }
}
