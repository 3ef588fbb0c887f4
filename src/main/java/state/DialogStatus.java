/*
 * Declares six dialog states; allStates lists them by hand rather than through values().
 */
package state;

public enum DialogStatus {
    Init,           // 初始化状态
    Requesting,     // 请求中
    Ready,
    Showing,
    Complete,       // 结束
    Error;          // 发生异常

    /**
     * Same order as the declarations; a fresh array on every call, so callers may change it.
     */
    public final static DialogStatus[] allStates(){
        return new DialogStatus[]{Init, Requesting, Ready, Showing, Complete, Error};
    }
}
