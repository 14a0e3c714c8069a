package unnamed;

/** EventBus event: the member list should be refreshed. */
public class NotifyRefreshMyVipList {
}
