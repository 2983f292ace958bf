package unnamed;

// 空标记接口，没有任何方法或字段
public interface EmptyMarker {
}
