package unnamed;

public class AdSlotController {
}
