package app.cost;

public interface CostListener {
}
