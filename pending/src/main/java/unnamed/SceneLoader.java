package unnamed;

/**
 * 场景内容模块
 */
public interface SceneLoader extends AppInfo {
}
