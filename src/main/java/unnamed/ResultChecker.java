package unnamed;

/**
 * 广告数据校验器.
 */
public abstract class ResultChecker {
    /**
     * 校验广告数据.
     *
     * @param check 待校验的广告数据
     */
    public abstract boolean check(UpdateInfo check) throws Exception;
}
