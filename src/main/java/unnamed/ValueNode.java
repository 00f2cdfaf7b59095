/*
 * Node contract: a label, a count, and withChildren taking a list of child ValueNodes.
 */
package unnamed;

import java.util.List;

public interface ValueNode {

	String getLabel();

	CoroutineBase withChildren(List<? extends ValueNode> list);

	int getCount();
}
