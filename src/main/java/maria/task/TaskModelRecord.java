/*
 * Holds a task model's root task together with its name, both set and read through plain accessors
 * with no checks.
 */
package maria.task;

public class TaskModelRecord {
    private Taskd root;
    private String taskModelName;
    
    public Taskd getRootTask(){
        return root;
    }
    
    public void setRootTask(Taskd root){
        this.root = root;
    }
    
    public void setTaskModelName(String name){
        this.taskModelName = name;
    }
    
    public String getTaskModelName(){
        return this.taskModelName;
    }
}
