/*
 * Plain holder for a video result: a request id, a play auth string, and a nested VideoMetaBean
 * with cover URL, status, id, duration and title. Getters and setters only store and return
 * values, with no checks or derived data. Unlike the nearby beans, it is not Parcelable.
 */
package mall.ex.home.bean;

public class VideoParamBean {

    private String RequestId;
    private VideoMetaBean VideoMeta;
    /**
     * Stored apart from RecordsBean.playAuth; nothing here copies a value between them.
     */
    private String PlayAuth;

    public String getRequestId() {
        return RequestId;
    }

    public void setRequestId(String RequestId) {
        this.RequestId = RequestId;
    }

    public VideoMetaBean getVideoMeta() {
        return VideoMeta;
    }

    public void setVideoMeta(VideoMetaBean VideoMeta) {
        this.VideoMeta = VideoMeta;
    }

    public String getPlayAuth() {
        return PlayAuth;
    }

    public void setPlayAuth(String PlayAuth) {
        this.PlayAuth = PlayAuth;
    }

    public static class VideoMetaBean {

        private String CoverURL;
        private String Status;
        private String VideoId;
        /**
         * A double, so fractional values are kept; this class fixes no unit for it.
         */
        private double Duration;
        private String Title;

        public String getCoverURL() {
            return CoverURL;
        }

        public void setCoverURL(String CoverURL) {
            this.CoverURL = CoverURL;
        }

        public String getStatus() {
            return Status;
        }

        public void setStatus(String Status) {
            this.Status = Status;
        }

        public String getVideoId() {
            return VideoId;
        }

        public void setVideoId(String VideoId) {
            this.VideoId = VideoId;
        }

        public double getDuration() {
            return Duration;
        }

        public void setDuration(double Duration) {
            this.Duration = Duration;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }
    }
}
