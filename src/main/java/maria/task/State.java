/*
 * Snapshots the execution states of a task's leaf and complex expressions so they can be saved and
 * put back later. Expressions and their recorded states sit in two pairs of parallel lists filled
 * by the add methods. clone copies these into a new State, refresh re-reads the live states, and
 * refreshExpressions writes the recorded states back onto the expressions. The enabled iterator
 * and printEnabled filter on each leaf's live state, not the recorded one.
 */
package maria.task;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * it represents a state of the task
 */
public class State {
    
    /**
     * Index i here matches index i of simpleExpressionState, and every loop below relies on both
     * lists having the same length.
     */
    private List<SimpleTaskExpression> simpleExpressions = new ArrayList<SimpleTaskExpression>();
    private List<TaskExpression.ExecutionState> simpleExpressionState = new ArrayList<TaskExpression.ExecutionState>();
    /**
     * Paired with complexExpressionState in the same way as the leaf lists.
     */
    private List<ComplexTaskExpression> complexExpressions= new ArrayList<ComplexTaskExpression>();
    private List<TaskExpression.ExecutionState> complexExpressionState = new ArrayList<TaskExpression.ExecutionState>();
    
    public void addLeafExpression(SimpleTaskExpression expression){
        simpleExpressions.add(expression);
        simpleExpressionState.add(expression.getExecutionState());
    }
    
    public void addComplexExpression(ComplexTaskExpression expression){
        complexExpressions.add(expression);
        complexExpressionState.add(expression.getExecutionState());
    }
    
    @Override
    public State clone(){
        return clone(true);
    }
    
    /**
     * With refresh true, this State first re-reads the live states, so the copy records the
     * present moment; the expressions are shared by reference and only the state lists are
     * separate.
     */
    public State clone(boolean refresh){
        State toReturn = new State();
        if (refresh)
            refresh();
        for (int i=0; i < simpleExpressions.size(); i++){
            toReturn.simpleExpressions.add(simpleExpressions.get(i));
            toReturn.simpleExpressionState.add(simpleExpressionState.get(i));
        }
        for (int i=0; i < complexExpressions.size(); i++) {
            toReturn.complexExpressions.add(complexExpressions.get(i));
            toReturn.complexExpressionState.add(complexExpressionState.get(i));
        }
        return toReturn;
    }
    
    public void refresh(){
        for (int i=0; i < simpleExpressions.size(); i++){
            simpleExpressionState.set(i, simpleExpressions.get(i).getExecutionState());
        }
        for (int i=0; i < complexExpressions.size(); i++) {
            complexExpressionState.set(i, complexExpressions.get(i).getExecutionState());
        }
    }
    
    /**
     * Inverse of refresh: assigns each recorded state back to its expression's executionState
     * field, restoring the moment when the states were last read.
     */
    public void refreshExpressions(){
        for (int i=0; i < simpleExpressions.size(); i++) {
            simpleExpressions.get(i).executionState=simpleExpressionState.get(i);
        }
        for (int i=0; i < complexExpressions.size(); i++) {
            complexExpressions.get(i).executionState = complexExpressionState.get(i);
        }
    }
    
    @Override
    public String toString(){
        StringBuffer builder = new StringBuffer();
        for (SimpleTaskExpression exp : simpleExpressions){
            builder.append(exp.getTask().getName());
            builder.append("\r\n");
        }
        return builder.toString();
    }
    
    /**
     * Puts each enabled task's name on its own CRLF-terminated line.
     */
    public String printEnabled(){
        StringBuffer builder = new StringBuffer();
        for (SimpleTaskExpression exp : simpleExpressions){
            if (exp.getExecutionState() == TaskExpression.ExecutionState.Enabled){
                builder.append(exp.getTask().getName());
                builder.append("\r\n");
            }
        }
        return builder.toString();
    }
    
    public Iterator<Taskd> getEnabledIterator(){
        return new EnabledIterator();
    }
    
    /**
     * TaskState A = B || C, where B and C are simple expressions,
     * getLeafTasks will return the list [B,C]
     * @return an iterator for the leaf
     */
    public Iterator<Taskd> getLeafTasks(){
        return new TaskdItearator();
    }
    
    /**
     * TaskState A = B || C, where B and C are simple expressions,
     * getLeafExpressions will return the list [B,C]
     * @return the list of the leaf expressions
     */
    public List<SimpleTaskExpression> getLeafExpressions(){
        // Returns the internal list itself, not a copy.
        return simpleExpressions;
    }
    
    private class TaskdItearator implements Iterator<Taskd>{
        private int i=0;
        public boolean hasNext() {
            return i < simpleExpressions.size();
        }

        public Taskd next() {
            Taskd toReturn = simpleExpressions.get(i).getTask();
            i++;
            return toReturn;
        }

        public void remove() {
            throw new IllegalArgumentException();
        }
        
    }
    
    private class EnabledIterator implements Iterator<Taskd>{

        private int i=0;
        {
            i=0;
            updateIndex();
        }
        
        public boolean hasNext() {
            return i < simpleExpressions.size();
        }

        public Taskd next() {
            Taskd toReturn = simpleExpressions.get(i).getTask();
            i++;
            updateIndex();
            return toReturn;
        }

        public void remove() {
            throw new IllegalArgumentException();
        }
        
        /**
         * Advances i past leaves that are not Enabled, stopping at an enabled one or the end; with
         * leaves 1 and 3 enabled and 0 and 2 not, construction stops at 1, next returns leaf 1 and
         * stops at 3, and the following next leaves i at 4 so hasNext is false.
         */
        private void updateIndex(){
            boolean stop = false;
            while(i < simpleExpressions.size() && !stop)
                if (simpleExpressions.get(i).getExecutionState() == TaskExpression.ExecutionState.Enabled)
                    stop = true;
                else i++;
            
        }
        
    } 
}
