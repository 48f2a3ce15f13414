// Stand-in for SandPay's cashier SDK order (com.pay.paytypelibrary), which no registry serves: what
// the cashier hands back for a paid order.
package com.pay.paytypelibrary.base;

public class OrderInfo {
    private String tokenId = "";
    private String productCode = "";
    private String wxAppId = "";
    private String ghOriId = "";
    private String pathUrl = "";
    private String miniProgramType = "0";

    public String getTokenId() { return tokenId; }

    public String getProductCode() { return productCode; }

    public String getWxAppId() { return wxAppId; }

    public String getGhOriId() { return ghOriId; }

    public String getPathUrl() { return pathUrl; }

    public String getMiniProgramType() { return miniProgramType; }
}
