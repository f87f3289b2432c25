/*
 * Parsed page of comment records: data.records is the list, and each RecordsBean holds one comment
 * on an order detail with the driver, grades, text, images and creation time. commentType tells
 * apart comments the user wrote and comments about the user, so one record type serves both
 * directions.
 */
package com.lanvalor.wuche_shipper.personal_center.my_comment;

import com.xu.xbase.bases.BaseBean;
import java.util.List;

/**
 * 我的评论：我评论的（commentType 0）与评论我的（1）
 */
public class CommentListBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }
    }

    /**
     * Declared at the top level of CommentListBean rather than inside DataBean, so adapters can
     * refer to CommentListBean.RecordsBean directly.
     */
    public static class RecordsBean {
        private String orderCode;
        private String orderDetailNumber;
        /**
         * A primitive int, so a record with no type value keeps its default 0 and reads the same
         * as type 0.
         */
        private int commentType;
        private String driverName;
        private String driverHeadImg;
        /**
         * This grade is numeric, while avgShipBasicGrade below is text. Display code must convert
         * them differently, for example with WCBaseActivity.getFloat for the text one.
         */
        private double avgBasicGrade;
        private String avgShipBasicGrade;
        private String commentContent;
        /**
         * Stays null rather than empty when no images are parsed, so check it before iterating.
         */
        private List<String> imageUrlList;
        /**
         * Kept as the server's text; it is not parsed into a date here.
         */
        private String gmtCreated;

        public String getOrderCode() {
            return orderCode;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }

        public String getOrderDetailNumber() {
            return orderDetailNumber;
        }

        public void setOrderDetailNumber(String orderDetailNumber) {
            this.orderDetailNumber = orderDetailNumber;
        }

        public int getCommentType() {
            return commentType;
        }

        public void setCommentType(int commentType) {
            this.commentType = commentType;
        }

        public String getDriverName() {
            return driverName;
        }

        public void setDriverName(String driverName) {
            this.driverName = driverName;
        }

        public String getDriverHeadImg() {
            return driverHeadImg;
        }

        public void setDriverHeadImg(String driverHeadImg) {
            this.driverHeadImg = driverHeadImg;
        }

        public double getAvgBasicGrade() {
            return avgBasicGrade;
        }

        public void setAvgBasicGrade(double avgBasicGrade) {
            this.avgBasicGrade = avgBasicGrade;
        }

        public String getAvgShipBasicGrade() {
            return avgShipBasicGrade;
        }

        public void setAvgShipBasicGrade(String avgShipBasicGrade) {
            this.avgShipBasicGrade = avgShipBasicGrade;
        }

        public String getCommentContent() {
            return commentContent;
        }

        public void setCommentContent(String commentContent) {
            this.commentContent = commentContent;
        }

        public List<String> getImageUrlList() {
            return imageUrlList;
        }

        public void setImageUrlList(List<String> imageUrlList) {
            this.imageUrlList = imageUrlList;
        }

        public String getGmtCreated() {
            return gmtCreated;
        }

        public void setGmtCreated(String gmtCreated) {
            this.gmtCreated = gmtCreated;
        }
    }
}
