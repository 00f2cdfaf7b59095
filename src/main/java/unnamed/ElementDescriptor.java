package unnamed;

import java.lang.annotation.Annotation;
import java.util.List;

/**
 * Describes the shape of a serialized value. The default methods mean not nullable, no annotations
 * and not inline unless overridden.
 */
public interface ElementDescriptor {
    /**
     * Gets the serial name of this descriptor.
     */
    String getSerialName();
    
    default boolean isNullable() {
        return false;
    }
    
    /**
     * Returns the index of the element corresponding to [name].
     */
    int getElementIndex(String name);
    
    /**
     * Returns the number of elements in this descriptor.
     */
    int getElementCount();
    
    /**
     * Returns the name of the element at the specified index.
     */
    String getElementName(int index);
    
    /**
     * Returns the attached annotations of element located at [index].
     */
    List<Annotation> getElementAnnotations(int index);
    
    /**
     * Returns the attached annotations to this descriptor.
     */
    default List<Annotation> getAnnotations() {
        return Annotations.EMPTY;
    }
    
    /**
     * Returns the kind of serializable element.
     */
    ValueBase getKind();
    
    /**
     * Returns the descriptor of the element at the specified index.
     */
    ElementDescriptor getElementDescriptor(int index);
    
    /**
     * Returns a value indicating whether the element at the specified index is optional during deserialization.
     */
    boolean isElementOptional(int index);
    
    default boolean isInline() {
        return false;
    }
    
}
