/*
 * Stand-in for fairy.easy's HttpModel HttpType (guxiaonian/HttpInfo, not served): the checks of a diagnosis, in the
 * order they run, named in Chinese or English as the helper is set (setChina).
 */
package fairy.easy.httpmodel.resource;

import fairy.easy.httpmodel.HttpModelHelper;

public enum HttpType {
    DNS("DNS解析", "DNS"),
    TCP("TCP连接", "TCP connect"),
    HTTP("HTTP请求", "HTTP request");

    private final String chineseName;
    private final String englishName;

    HttpType(String chineseName, String englishName) {
        this.chineseName = chineseName;
        this.englishName = englishName;
    }

    public String getName() {
        return HttpModelHelper.getInstance().isChina() ? chineseName : englishName;
    }
}
