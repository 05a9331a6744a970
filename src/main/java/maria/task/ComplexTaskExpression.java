/*
 * Models a binary node of a task-expression tree that joins two operand expressions under a
 * temporal operator. State flows downward through setExecutionState, which enables or disables the
 * operands according to the operator. Progress and completion flow upward through notifyExecution,
 * which hands off to applyPerfoming or applyComplete, and these may notify the father in turn.
 * Operands are attached with setLeftOperand/setRightOperand so that their father link points here,
 * and most methods dereference both operands and the operator without null checks. generatePTS
 * drives execution states on the subtree to find which leaves are enabled together, and builds
 * presentation task sets from them.
 */
package maria.task;

import java.util.ArrayList;
import java.util.List;

public class ComplexTaskExpression extends TaskExpression {

	private TaskExpression leftOperand;
	private TaskExpression rightOperand;
	private Taskd.TemporalOperator operator;
	/**
	 * Records which operand has finished under Concurrency/Synchronization across separate
	 * notifications; both flags are cleared once the node completes, and also by reset.
	 */
	private boolean leftComplete=false;
	private boolean rightComplete=false;


	@Override
	public ComplexTaskExpression getFather() {		
		// The cast throws ClassCastException if the father is some other TaskExpression subtype.
		return (ComplexTaskExpression) super.getFather();
	}

	@Override
	public boolean isLeaf() {
		return false;
	}

	@Override
	public void getEnablingExpression(List<TaskExpression> enablingList) {
		// Passes itself as the asking child so the father can tell which side the request came
		// from; a root adds nothing.
		if (getFather() != null)
			getFather().getEnablingExpression(enablingList, this);

	}


	@Override
	public void getEnablingExpression(List<TaskExpression> enablingExps, TaskExpression t) {
		// Only a request from the right side adds anything here, whatever the operator: the left
		// leaf, or every leaf under the left. Example: in (A op (B op C)), a request from C adds B
		// at the inner node, then A at the outer node, giving [B, A].
		if (t == rightOperand){			
			if (leftOperand.isLeaf()){
				enablingExps.add(leftOperand);
			} else {
				List<SimpleTaskExpression> leftLeafs = new ArrayList<SimpleTaskExpression>();
				((ComplexTaskExpression) leftOperand).getLeafs(leftLeafs);
				for (SimpleTaskExpression exp: leftLeafs){
					enablingExps.add(exp);
				}
			}
		} 
		// Keeps climbing so each ancestor can add its own left side; entries accumulate from the
		// nearest ancestor outward.
		if (getFather() != null)
			getFather().getEnablingExpression(enablingExps, this);

	}
	
	/**
	 * Left-to-right traversal that appends leaves; the casts assume leaves are
	 * SimpleTaskExpression and non-leaves are ComplexTaskExpression.
	 */
	public void getLeafs(List<SimpleTaskExpression> leafs){
		if (leftOperand.isLeaf()){
			leafs.add((SimpleTaskExpression) leftOperand);
		} else {
			((ComplexTaskExpression)leftOperand).getLeafs(leafs);
		}
		if (rightOperand.isLeaf()){
			leafs.add((SimpleTaskExpression) rightOperand);
		} else {
			((ComplexTaskExpression)rightOperand).getLeafs(leafs);
		}
	}
	
	/**
	 * Same traversal as getLeafs, but it collects each leaf's task instead of the leaf expression.
	 */
	public void getLeafTasks(List<Taskd> leafs){
		if (leftOperand.isLeaf()){
			leafs.add(leftOperand.getTask());
		} else {
			((ComplexTaskExpression)leftOperand).getLeafTasks(leafs);
		}
		if (rightOperand.isLeaf()){
			leafs.add(rightOperand.getTask());
		} else {
			((ComplexTaskExpression)rightOperand).getLeafTasks(leafs);
		}
	}


	public void setLeftOperand(TaskExpression operand) {
		leftOperand=operand;
		// The father link is what notifyExecution and getEnablingExpression use to walk upward, so
		// operands must be attached through this setter.
		leftOperand.setFather(this);
	}


	public TaskExpression getLeftOperand() {
		return leftOperand;
	}


	public void setRightOperand(TaskExpression operand) {
		rightOperand=operand;
		rightOperand.setFather(this);
	}


	public TaskExpression getRightOperand() {
		return rightOperand;
	}


	public Taskd.TemporalOperator getOperator() {
		return operator;
	}


	public void setOperator(Taskd.TemporalOperator operator) {
		this.operator = operator;
	}


	@Override
	public void reset() {
		this.executionState = TaskExpression.ExecutionState.Disabled;
		// Clearing the flags keeps a rerun of a Concurrency node from seeing completion left over
		// from an earlier run; both operands must be non-null for the recursion.
		leftComplete=false;
		rightComplete=false;
		this.leftOperand.reset();
		this.rightOperand.reset();
	}


	@Override
	public void notifyExecution(TaskExpression exp,
			TaskExpression.ExecutionResult res) {
		// With no operator set, every notification is dropped. Error passes upward unchanged,
		// Performing and Complete go to the helpers, and any other result is ignored.
		if (operator != null)
		switch (res)
		{
		case Error:
			if (getFather()!=null){
				this.getFather().notifyExecution(this, res);
			}
			break;
		case Performing:
			applyPerfoming(exp);
			break;
		case Complete:
			applyComplete(exp);
			break;
		default:
			break;
		}
	}
	
	@Override
	public void setExecutionState(ExecutionState state){
		 // The node's own state is stored before cascading, so children that check their father
		 // see the new state.
		 super.setExecutionState(state);
		 switch (state) {

		 case Enabled:
			 if (getTask()!=null){
				 // A failed precondition marks the node as already done: Complete (which does not
				 // cascade) with both operands disabled, so none of its leaves can run.
				 if (!this.preconditionVerifier.verifyPrecondition(getTask())){
					 this.setExecutionState(ExecutionState.Complete);
					 if (leftOperand != null)
						 leftOperand.setExecutionState(ExecutionState.Disabled);
					 if (rightOperand != null)
						 rightOperand.setExecutionState(ExecutionState.Disabled); 
					 return;
				 }
			 }
			 switch (this.operator) {

			 // With these operators either side may start, so both operands receive Enabled.
			 case Choice: 
			 case Concurrency:
			 case Synchronization:
			 case SuspendResume:
			 case Disabling:
			 case OrderIndependence:
				 if (leftOperand != null)
					 leftOperand.setExecutionState(state);
				 if (rightOperand != null)
					 rightOperand.setExecutionState(state); 
				 break;
			 // Only the left side starts. The right side is also enabled when the left task is
			 // optional and now Enabled, which lets the user skip the left side.
			 case Enabling:	
			 case EnablingInfo:	
				 if (leftOperand != null) {
					 leftOperand.setExecutionState(state);
					 if (isOptional(this.leftOperand)){
						 rightOperand.setExecutionState(ExecutionState.Enabled);
					 }
			}
				 break;
			 default: break;
			 }
			 break;
		 // Disabled reaches the whole subtree and then falls into default; Performing and Complete
		 // do not cascade.
		 case Disabled:
			 leftOperand.setExecutionState(state);
			 rightOperand.setExecutionState(state);	
		 default:
			 break;

		 }
		 
		}


	@Override
	public String toString() {
		// Renders the node in infix form inside parentheses, for example "(a >> b)" for Enabling
		// when the operands print as a and b.
		StringBuilder builder = new StringBuilder();
		builder.append("(");
		if (leftOperand!=null)
			builder.append(leftOperand.toString());
		switch(operator) {
		case Choice:
			builder.append(" [] ");
			break;
		case Concurrency:
			builder.append(" ||| ");
			break;
		case Synchronization:
			builder.append(" |[]| ");
			break;
		case SuspendResume:
			builder.append(" |> ");
			break;
		case Disabling:
			builder.append(" [> ");
			break;
		case OrderIndependence:
			builder.append(" |=| ");
			break;
		case Enabling:
			builder.append(" >> ");
			break;
		case EnablingInfo:
			builder.append(" []>> ");
			break;
		}
		if (rightOperand!=null)
			builder.append(rightOperand.toString());
		builder.append(")");
		return builder.toString();
		


	}



	@Override
	protected void generatePTS(List<PresentationTaskSet> pts, PresentationTaskSet current, PresentationTaskSet enabling) {
		switch(this.operator){
		// The subtree is disabled and then enabled again from a fresh state, so exactly the leaves
		// reachable at this node's start are enabled. Each of them adds itself to the current set.
		case Choice:
		case Concurrency:
		case Synchronization:

			List<SimpleTaskExpression> leafs = new ArrayList<SimpleTaskExpression>();
			this.calculateLeafs(leafs);
			this.setExecutionState(ExecutionState.Disabled);
			this.setExecutionState(ExecutionState.Enabled);		 


			for (SimpleTaskExpression se: leafs){
				if (se.getExecutionState() == ExecutionState.Enabled){
					se.generatePTS(pts,current,enabling);
				}				
			}

			List<TaskExpression> toExpand = new ArrayList<TaskExpression>();
			// Nested expressions whose operator is not one of these three are expanded separately,
			// with the same current and enabling sets.
			this.calculateConcurrencyExpression(toExpand, this);			
			
			for (TaskExpression cexp: toExpand){			
				cexp.generatePTS(pts,current,enabling);				
			}

			break;
		case SuspendResume:
		// Right-side tasks can interrupt the left side at any point. Each right task that is
		// enabled from a fresh state is therefore added to every set the left side produces,
		// current included.
		case Disabling:
			leafs = new ArrayList<SimpleTaskExpression>();
			if (rightOperand.isLeaf()){
				leafs.add((SimpleTaskExpression)rightOperand);
			}
			else{
				((ComplexTaskExpression)rightOperand).calculateLeafs(leafs);
			}
			rightOperand.setExecutionState(ExecutionState.Disabled);
			rightOperand.setExecutionState(ExecutionState.Enabled);	
			List<Taskd> enabledTasks = new ArrayList<Taskd>();
			for (SimpleTaskExpression se: leafs){
				if (se.getExecutionState() == ExecutionState.Enabled){
					enabledTasks.add(se.getTask());
				}
			}
			List<PresentationTaskSet> leftPts = new ArrayList<PresentationTaskSet>();
			// The current set is seeded so that it also receives the right tasks, while the sets
			// the left side creates are gathered locally.
			leftPts.add(current);
			leftOperand.generatePTS(leftPts, current, enabling);
			for (PresentationTaskSet set: leftPts){
				for (Taskd td: enabledTasks){
					set.addTask(td);
				}
			}
			
			// The current set is skipped because the caller already holds it; only the new sets
			// are published.
			for (PresentationTaskSet set: leftPts){
				if (set != current)
					pts.add(set);
			}
			rightOperand.generatePTS(pts, current, enabling);
			break;
		case EnablingInfo:
		case Enabling:
			// A right leaf that is not inserted in a PTS, or that has a precondition, opens no new
			// set; both sides generate into the current set.
			if (rightOperand.isLeaf()){
				Taskd re = rightOperand.getTask();
				if (re != null && (!re.insertInPts() || re.getTaskObject().getPrecondition()!=null)){
					leftOperand.generatePTS(pts,current,enabling);
					rightOperand.generatePTS(pts,current,enabling);
					return;
				}
			}			
			leftOperand.generatePTS(pts,current,enabling);
			PresentationTaskSet newSet=new PresentationTaskSet();
			pts.add(newSet);			
			List<TaskExpression> enablingList = new ArrayList<TaskExpression>();
			// If the current set is empty, the new set is linked from the enabling set that led
			// here.
			if (current.isEmpty()){
				current = enabling;
			}
			if (!leftOperand.isLeaf())
			{
				ComplexTaskExpression cleft = (ComplexTaskExpression) leftOperand;
				leafs = new ArrayList<SimpleTaskExpression>();
				cleft.calculateLeafs(leafs);
				// Each leaf of the left side is run in simulation. Leaves after which the left
				// operand reports Complete are the tasks that hand over to the right side.
				for (SimpleTaskExpression se: leafs){
					leftOperand.setExecutionState(ExecutionState.Performing);
					se.setExecutionState(ExecutionState.Enabled);
					se.execute();
					if (leftOperand.getExecutionState()==ExecutionState.Complete)
						enablingList.add(se);
				}
				boolean toAdd=true;
				// A connection to the new set is added from every set that contains a completing
				// task. The current set is linked only when none matched.
				for (TaskExpression exp: enablingList){
					if (exp.isLeaf()){
						for (PresentationTaskSet s: pts) {
							if (s.getTasks().contains(((SimpleTaskExpression)exp).getTask())){
								s.addConnection(this, newSet);
								toAdd=false;
							}
						}
					}
				}
				if (toAdd){
					current.addConnection(this, newSet);
				}
			} 
			else 
			{
				current.addConnection(this, newSet);
			}
			
			// The right side fills the new set, and the current set becomes its enabling set.
			rightOperand.generatePTS(pts, newSet, current);				
			break;
		default:
			// OrderIndependence lands here: both sides generate into the same current set.
			leftOperand.generatePTS(pts,current,enabling);
			rightOperand.generatePTS(pts,current,enabling);
		}
		
		
		
	}
	
	public void calculateLeafs(List<SimpleTaskExpression> leafs){
		if (leftOperand.isLeaf()){
			leafs.add((SimpleTaskExpression)leftOperand);
		}
		else{
			((ComplexTaskExpression)leftOperand).calculateLeafs(leafs);
		}
		
		if (rightOperand.isLeaf()){
			leafs.add((SimpleTaskExpression)rightOperand);
		}
		else{
			((ComplexTaskExpression)rightOperand).calculateLeafs(leafs);
		}
	}
	
	/**
	 * For ((a ||| (b >> c)) [] d), the recursion passes through [] and |||, skips leaves a and d,
	 * and adds (b >> c).
	 */
	private void calculateConcurrencyExpression(List<TaskExpression> exp, TaskExpression current){
		if (current.isLeaf()){
			return;
		}
		ComplexTaskExpression complex =(ComplexTaskExpression) current; 
		if (complex.getOperator()==Taskd.TemporalOperator.Concurrency || complex.getOperator()==Taskd.TemporalOperator.Choice|| complex.getOperator()==Taskd.TemporalOperator.Synchronization){
			calculateConcurrencyExpression(exp, complex.getLeftOperand());
			calculateConcurrencyExpression(exp, complex.getRightOperand());
		} else {
			exp.add(current);
		}
		
	}
	
	private void applyComplete(TaskExpression exp){
		switch(this.operator){
		// Whichever side completes commits the choice, so its sibling is disabled and the node
		// completes.
		case Choice:
			if (isLeftChild(exp)){
				rightOperand.setExecutionState(ExecutionState.Disabled);
			} else {
				if (isRightChild(exp)){
					leftOperand.setExecutionState(ExecutionState.Disabled);	
				} 
			}			
			this.setExecutionState(ExecutionState.Complete);
			this.raiseTaskCompleted();
			if (getFather()!=null){
				this.getFather().notifyExecution(this, ExecutionResult.Complete);
			}
			break;
		case Concurrency:
		case Synchronization:
			// A side counts as finished when it is the completing child, is optional and still
			// Enabled, or is already Complete. If left completes first, the node stays Performing;
			// a later right completion sets both flags and completes it.
			if (isLeftChild(exp) || isOptional(this.leftOperand) || leftOperand.executionState==ExecutionState.Complete){
				leftComplete=true;
			}
			if (isRightChild(exp) || isOptional(this.rightOperand) || rightOperand.executionState==ExecutionState.Complete){
				rightComplete=true;
			}
			if (leftComplete && rightComplete){
				this.setExecutionState(ExecutionState.Complete);
				this.raiseTaskCompleted();
				if (getFather()!=null){
					this.getFather().notifyExecution(this, ExecutionResult.Complete);
				}
				leftComplete=false;
				rightComplete=false;
			} else {
				this.setExecutionState(ExecutionState.Performing);
				if (getFather()!=null){
					this.getFather().notifyExecution(this, ExecutionResult.Performing);
				}
			}			
			break;
		case SuspendResume:
			// Left completion ends the node. Right completion re-enables both sides, so the
			// suspended left resumes.
			if (isLeftChild(exp)){
				rightOperand.setExecutionState(ExecutionState.Disabled);
				this.setExecutionState(ExecutionState.Complete);
				this.raiseTaskCompleted();
				if (getFather()!=null){
					this.getFather().notifyExecution(this, ExecutionResult.Complete);
				}
			} else {
				if (isRightChild(exp)){
					leftOperand.setExecutionState(ExecutionState.Enabled);
					rightOperand.setExecutionState(ExecutionState.Enabled);	
				} 
			}

			break;
		case Disabling:
			// Only right completion ends the node; left completion changes nothing.
			if (isRightChild(exp)){
				leftOperand.setExecutionState(ExecutionState.Disabled);
				this.setExecutionState(ExecutionState.Complete);
				this.raiseTaskCompleted();
				if (getFather()!=null){
					this.getFather().notifyExecution(this, ExecutionResult.Complete);
				}
			} 
			break;
		case OrderIndependence:
			// Re-enables the rest of the order-independence group and reports whether every member
			// is done.
			if (this.enableOrderIndependence(true)){			
				this.setExecutionState(ExecutionState.Complete);
				this.raiseTaskCompleted();
				if (getFather()!=null){
					this.getFather().notifyExecution(this, ExecutionResult.Complete);
				}
			} else {
				this.setExecutionState(ExecutionState.Performing);
				if (getFather()!=null){
				}
			}
			break;
		case Enabling:
		case EnablingInfo:
			// Left completion enables the right side. An optional right task completes the node at
			// once, yet the right side is still left Enabled.
			if (isLeftChild(exp)){
				if (rightOperand.getTask()!=null && rightOperand.getTask().isOptional()){
					this.setExecutionState(ExecutionState.Complete);
					this.raiseTaskCompleted();
					if (getFather()!=null){
						this.getFather().notifyExecution(this, ExecutionResult.Complete);
					}
					rightOperand.setExecutionState(ExecutionState.Enabled);	
				} else {
					rightOperand.setExecutionState(ExecutionState.Enabled);
					this.setExecutionState(ExecutionState.Performing);
					if (getFather()!=null){
						this.getFather().notifyExecution(this, ExecutionResult.Performing);
					}
				}
			} else {
				if (isRightChild(exp)){
					this.setExecutionState(ExecutionState.Complete);
					this.raiseTaskCompleted();
					if (getFather()!=null){
						this.getFather().notifyExecution(this, ExecutionResult.Complete);
					}
				} 
			}
			break;
		}
		// An iterative node goes back to Enabled after completing, and setExecutionState
		// re-enables its operands according to the operator.
		if (this.getTask()!=null && this.getTask().isIterative()){
			if (this.getExecutionState()==ExecutionState.Complete){
				this.setExecutionState(ExecutionState.Enabled);			
			}
		}
	}
	
	private boolean enableOrderIndependence(boolean enable){
		// Kept as separate statements so both passes run for their state changes, even when the
		// first returns false.
		boolean complete1 = this.enableOrderIndependenceUpwards(enable);
		boolean complete2 = this.enableOrderIndependenceDownwards(this, enable);
		return complete1 && complete2;
	}
	
	/**
	 * Flips pending members from Disabled to Enabled (enable true) or the reverse. It returns true
	 * only when nothing was flipped and every member is Complete or is an iterative leaf.
	 */
	private boolean enableOrderIndependenceDownwards(TaskExpression exp, boolean enable){	
		TaskExpression.ExecutionState before = ExecutionState.Disabled;
		TaskExpression.ExecutionState after = ExecutionState.Enabled;
		if (!enable){
			before=ExecutionState.Enabled;
			after=ExecutionState.Disabled;
		}
		// A leaf in the before state is flipped and counted as not yet complete.
		if (exp.isLeaf()){
			if (exp.getExecutionState()==before){
				exp.setExecutionState(after);
				return false;
			}
			else
				return exp.getExecutionState()==ExecutionState.Complete || exp.getTask().isIterative();
		}		
		boolean complete=true;
		ComplexTaskExpression cexp = (ComplexTaskExpression) exp;
		// Nested OrderIndependence nodes form one group, so the pass descends into both sides.
		if (cexp.getOperator()==Taskd.TemporalOperator.OrderIndependence){
			boolean comp1 = enableOrderIndependenceDownwards(cexp.getLeftOperand(), enable);
			boolean comp2 = complete && enableOrderIndependenceDownwards(cexp.getRightOperand(), enable);
			complete = comp1 && comp2 && complete;
			return complete;
		} else {
			// Any other subtree is flipped as a whole unless it is Complete. When disabling, a
			// Performing subtree is left alone because it is the member now running.
			if (cexp.getExecutionState() != ExecutionState.Complete 
					&&
					(enable || cexp.getExecutionState() != ExecutionState.Performing)){
				cexp.setExecutionState(after);	
				return false;
			}
			else
				return true;
		}		
	}

	private boolean enableOrderIndependenceUpwards(boolean enable){
		ComplexTaskExpression cursor = this.getFather();
		ComplexTaskExpression previous=this;
		boolean complete=true;
		// Climbs while ancestors are OrderIndependence and applies the downward pass to the
		// sibling on the other side of the path; it stops at the first other ancestor.
		while (cursor != null && cursor.getOperator() == Taskd.TemporalOperator.OrderIndependence){
			if (cursor.getRightOperand()==previous){
				if (cursor.getLeftOperand()!=null){
					// The recursive call is placed first so it still runs after complete has
					// become false.
					complete=enableOrderIndependenceDownwards(cursor.getLeftOperand(), enable) && complete;
				}
			}else
				if (cursor.getRightOperand()!=null)
					complete=enableOrderIndependenceDownwards(cursor.getRightOperand(), enable) && complete;
			
			previous=cursor;
			cursor=cursor.getFather();
		}
		return complete;
	}
	
	private void applyPerfoming(TaskExpression exp){
		switch(this.operator){
		case Choice:
			// Starting either side commits the choice, so the sibling is disabled.
			if (isLeftChild(exp)){
				rightOperand.setExecutionState(ExecutionState.Disabled);
			} else {
				if (isRightChild(exp)){
					leftOperand.setExecutionState(ExecutionState.Disabled);	
				} 
			}	
			this.setExecutionState(ExecutionState.Performing);
			if (getFather()!=null){
				this.getFather().notifyExecution(this, ExecutionResult.Performing);
			}
			break;
		case SuspendResume:
			// The right side starting suspends the left by disabling it; applyComplete re-enables
			// it when the right side finishes.
			if (isRightChild(exp)){
				leftOperand.setExecutionState(ExecutionState.Disabled);	
			} 
			
			this.setExecutionState(ExecutionState.Performing);
			if (getFather()!=null){
				this.getFather().notifyExecution(this, ExecutionResult.Performing);
			}
			break;
		case Disabling:
			// The right side starting disables the left. The left side starting enables the right,
			// so that it can interrupt.
			if (isRightChild(exp)){
				leftOperand.setExecutionState(ExecutionState.Disabled);	
			} 
			if (isLeftChild(exp)){
				rightOperand.setExecutionState(ExecutionState.Enabled);
			}
			this.setExecutionState(ExecutionState.Performing);
			if (getFather()!=null){
				this.getFather().notifyExecution(this, ExecutionResult.Performing);
			}
			break;
		case OrderIndependence:
			// Once one member of the group starts, the other pending members are disabled until it
			// completes.
			this.enableOrderIndependence(false);
			this.setExecutionState(ExecutionState.Performing);
			if (getFather()!=null){
				this.getFather().notifyExecution(this, ExecutionResult.Performing);
			}
			break;
		case Enabling:
		case EnablingInfo:
			// Whichever side reports Performing disables the other side.
			if (isLeftChild(exp)){
				rightOperand.setExecutionState(ExecutionState.Disabled);	
			} else {
				if (isRightChild(exp)){
					leftOperand.setExecutionState(ExecutionState.Disabled);	
				} 
			}
			this.setExecutionState(ExecutionState.Performing);
			if (getFather()!=null){
				this.getFather().notifyExecution(this, ExecutionResult.Performing);
			}
			break;			
		}			
	}
	
		
	private boolean isRightChild(TaskExpression t){
		if (this.rightOperand!=null && rightOperand == t){
			return true;
		}
		return false;
	}
	
	private boolean isLeftChild(TaskExpression t){
		if (leftOperand!=null && leftOperand==t)
			return true;
		return false;
	}
	
	private boolean isOptional(TaskExpression t){
		// An optional operand counts as skippable only while it is still Enabled and waiting to
		// run; an operand with no task is never optional.
		return t.getTask()!=null && t.getTask().isOptional() && t.getExecutionState()==ExecutionState.Enabled;
	}


	@Override
	public TaskExpression search(Taskd task) {
		// Preorder search: this node's task first, then the left subtree, then the right. The
		// first match is returned, and null if nothing matches.
		if (this.getTask()!=null && this.getTask().equals(task) )
			return this;
		if (leftOperand != null){
			TaskExpression leftSearch = leftOperand.search(task);
			if (leftSearch != null)
				return leftSearch;
		}
		if (rightOperand != null){
			TaskExpression rightSearch = rightOperand.search(task);
			if (rightSearch != null)
				return rightSearch;
		}
		return null;
	}
	
}
