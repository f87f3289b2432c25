package com.lanvalor.wuche_shipper.my_supply.waybill.evaluation;

import com.xu.xbase.bases.BaseBean;

import java.util.ArrayList;

/**
 * 查看评价：货主评司机的五项（配送速度、服务态度、运输安全、货物损耗、综合满意度），司机评货主的五项（货物相符、付款时效、地址准确、装卸时效、综合满意度），内容和图片
 */
public class ViewEvaluationBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String speedGrade;
        private String serviceGrade;
        private String safetyGrade;
        private String lossGrade;
        private String satisfactionGrade;
        private String truthGrade;
        private String timeGrade;
        private String addressGrade;
        private String loadGrade;
        private String multipleGrade;
        private String commentContent;
        private ArrayList<String> imageUrlList;

        public String getSpeedGrade() {
            return speedGrade;
        }

        public void setSpeedGrade(String speedGrade) {
            this.speedGrade = speedGrade;
        }

        public String getServiceGrade() {
            return serviceGrade;
        }

        public void setServiceGrade(String serviceGrade) {
            this.serviceGrade = serviceGrade;
        }

        public String getSafetyGrade() {
            return safetyGrade;
        }

        public void setSafetyGrade(String safetyGrade) {
            this.safetyGrade = safetyGrade;
        }

        public String getLossGrade() {
            return lossGrade;
        }

        public void setLossGrade(String lossGrade) {
            this.lossGrade = lossGrade;
        }

        public String getSatisfactionGrade() {
            return satisfactionGrade;
        }

        public void setSatisfactionGrade(String satisfactionGrade) {
            this.satisfactionGrade = satisfactionGrade;
        }

        public String getTruthGrade() {
            return truthGrade;
        }

        public void setTruthGrade(String truthGrade) {
            this.truthGrade = truthGrade;
        }

        public String getTimeGrade() {
            return timeGrade;
        }

        public void setTimeGrade(String timeGrade) {
            this.timeGrade = timeGrade;
        }

        public String getAddressGrade() {
            return addressGrade;
        }

        public void setAddressGrade(String addressGrade) {
            this.addressGrade = addressGrade;
        }

        public String getLoadGrade() {
            return loadGrade;
        }

        public void setLoadGrade(String loadGrade) {
            this.loadGrade = loadGrade;
        }

        public String getMultipleGrade() {
            return multipleGrade;
        }

        public void setMultipleGrade(String multipleGrade) {
            this.multipleGrade = multipleGrade;
        }

        public String getCommentContent() {
            return commentContent;
        }

        public void setCommentContent(String commentContent) {
            this.commentContent = commentContent;
        }

        public ArrayList<String> getImageUrlList() {
            return imageUrlList;
        }

        public void setImageUrlList(ArrayList<String> imageUrlList) {
            this.imageUrlList = imageUrlList;
        }
    }
}
