// Stand-in for Forge's Event base (see README): cancel flag and result kept as plain state.
package net.minecraftforge.eventbus.api;

public class Event {
    public enum Result { DENY, DEFAULT, ALLOW }
    /**
     * No setter here, unlike Forge's setCanceled and setResult.
     */
    private boolean canceled;
    private Result result = Result.DEFAULT;
    public Event() {}
    public boolean isCanceled() { return canceled; }
    public Result getResult() { return result; }
}
