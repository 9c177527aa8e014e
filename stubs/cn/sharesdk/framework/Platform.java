// Stand-in for ShareSDK's Platform: here the one platform is the system share sheet.
package cn.sharesdk.framework;

public class Platform {
    public static final int ACTION_SHARE = 9;

    public static class ShareParams {
        private String title, text, url;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
