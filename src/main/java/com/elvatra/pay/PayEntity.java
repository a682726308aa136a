package com.elvatra.pay;

/**
 * 支付结果，经EventBus交给MainActivity
 */
public class PayEntity {

    public enum PayType {
        ALI_PAY, Wx_PAY
    }

    /**
     * getValue is what reaches JavaScript: 9000 or 8000, and 4000 for any other answer, so
     * Alipay's 6001 arrives as 4000.
     */
    public enum Status {
        PAY_SUCCESS(9000), PAY_WAIT_CONFIRM(8000), PAY_FAIL(4000);

        private final int value;

        Status(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private PayType payType;
    private Status status;

    public void setPayType(PayType payType) {
        this.payType = payType;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
