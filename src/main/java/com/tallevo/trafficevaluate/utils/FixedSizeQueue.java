/*
 * Fixed-capacity ring buffer that keeps the most recent elements. add always succeeds, and once
 * the buffer is full it overwrites the oldest slot. remove, poll and element all read from head.
 * add recomputes head from tail and count, with head sitting count-1 slots behind tail modulo
 * capacity.
 */
package com.tallevo.trafficevaluate.utils;

public class FixedSizeQueue<E>  {
	 private Object[] elements;
	 private int head,tail,capacity;
     private int count;

     public FixedSizeQueue(int initialCapacity) {
         if (initialCapacity < 0) {
             throw new IllegalArgumentException("Illegal Capacity: "+ initialCapacity);
         } else {
             this.elements = new Object[initialCapacity];
             this.capacity = initialCapacity;
             head = 0;
             // In Java, -1 % capacity is -1, so the first add moves tail to slot 0.
             tail = (head - 1) % capacity;
             count = 0;
         }
     }

     public boolean add(E e) {
         tail = (tail + 1) % capacity;
         elements[tail] = e;
         count = (count + 1) > capacity ? capacity : (count + 1);
         // Example with capacity 3 holding a,b,c (tail 2): adding d sets tail to 0, count stays at
         // 3, and head becomes (0+1+3-3)%3 = 1, so the order is b,c,d.
         head = (tail + 1 + capacity - count) % capacity;
         return true;
     }

     public E remove() {
         if (count == 0) {
             return null;
         }
         E mData = (E) elements[head];
         head = (head + 1) % capacity;
         count--;
         return mData;        
     }
     
     /**
      * Behaves the same as remove: it advances head, decrements count, and returns null rather
      * than throwing when empty.
      */
     public E poll() {
         if (count == 0) {
             return null;
         }
         E mData = (E) elements[head];
         head = (head + 1) % capacity;
         count--;
         return mData;        
     }    

     public E element() {
         if (count == 0) {
             return null;
         }
         return (E) elements[head];   
     }        

     public int size(){
         return count;
     }

     public void clear(){
         for(int i = 0; i < elements.length; i++){
             elements[i] = null;
         }
         // head and tail are left as they are; the next add recomputes head from tail and the new
         // count, so the order stays consistent.
         count = 0;
     }

     public boolean isEmpty() {
         return (this.count == 0);
     }

     @Override
     public String toString() {
         StringBuilder result = new StringBuilder();
         result.append('[');
         // Walks count slots from head, wrapping at capacity, so elements print oldest first.
         int index = head;
         for (int i = 0; i < count; i++) {
             if (i != 0) {
                 result.append(',');
             }
             result.append(elements[index]);
             index++;
             index = index % capacity;
         }
         result.append(']');
         return result.toString();
     }
}
